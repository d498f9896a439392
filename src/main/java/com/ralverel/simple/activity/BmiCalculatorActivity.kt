/*
 * Computes body mass index from a height slider in centimetres and a weight slider in kilograms.
 * It shows a weight category with a matching colour and a suggested weight range for the chosen
 * height. The slider values are kept in heightValue and weightValue. Moving a slider only updates
 * its label, and height also refreshes the range. The BMI itself is recalculated at startup and
 * when the calculate button is pressed, and calculateBmi ends by calling updateIdealRange so the
 * range follows each recalculation.
 */
package com.ralverel.simple.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.R
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityBmiCalculatorBinding
import com.ralverel.simple.utils.Utils
import kotlin.math.pow

class BmiCalculatorActivity : BaseActivity<ActivityBmiCalculatorBinding>() {

    /**
     * These starting values are pushed into the sliders in setupControls and give the first result
     * on launch: 22.5 for 170 cm and 65 kg.
     */
    private var heightValue = 170f
    private var weightValue = 65f

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        Utils.setBottomViewPadding(binding.content, 12)
        setupControls()
        calculateBmi()
    }

    private fun setupControls() {
        binding.heightSlider.value = heightValue
        binding.weightSlider.value = weightValue
        binding.heightValue.text = String.format("%.0f cm", heightValue)
        binding.weightValue.text = String.format("%.1f kg", weightValue)

        // Height changes refresh the range at once because it depends only on height; the BMI text
        // waits for the button.
        binding.heightSlider.addOnChangeListener { _, value, _ ->
            heightValue = value
            binding.heightValue.text = String.format("%.0f cm", value)
            updateIdealRange()
        }
        binding.weightSlider.addOnChangeListener { _, value, _ ->
            weightValue = value
            binding.weightValue.text = String.format("%.1f kg", value)
        }
        // The gender choice only changes the label word in the range text; the bounds are computed
        // the same way for both.
        binding.genderGroup.setOnCheckedChangeListener { _, _ -> updateIdealRange() }
        binding.calculateButton.setOnClickListener { calculateBmi() }
    }

    private fun calculateBmi() {
        // The guard covers a height of zero or below, where the division that follows would divide
        // by zero.
        val heightMeters = heightValue / 100f
        if (heightMeters <= 0) {
            binding.bmiValue.text = "--"
            binding.bmiCategory.text = "请输入正确的身高体重"
            return
        }

        // Example: 65 kg at 1.70 m gives 65 / 2.89 = 22.49, shown as 22.5 and classed as 正常.
        val bmi = weightValue / (heightMeters * heightMeters)
        binding.bmiValue.text = String.format("%.1f", bmi)

        // Each band includes its lower cut-off, so a BMI of exactly 24 falls under 超重 and exactly
        // 18.5 falls under 正常; the colour below uses the same cut-offs.
        val category = when {
            bmi < 18.5f -> "偏瘦"
            bmi < 24f -> "正常"
            bmi < 28f -> "超重"
            else -> "肥胖"
        }
        binding.bmiCategory.text = "体重状况：$category"
        val colorRes = when {
            bmi < 18.5f -> R.color.md_theme_secondary
            bmi < 24f -> R.color.success
            bmi < 28f -> R.color.color3
            else -> R.color.md_theme_error
        }
        binding.bmiCategory.setTextColor(ContextCompat.getColor(this, colorRes))
        updateIdealRange()
    }

    private fun updateIdealRange() {
        val height = heightValue / 100f
        if (height <= 0f) {
            binding.idealWeight.text = ""
            return
        }
        // The bounds are the weights that give a BMI of 18.5 and 24 at this height: at 1.70 m,
        // 18.5 × 2.89 = 53.5 kg and 24 × 2.89 = 69.4 kg.
        val min = 18.5f * height.pow(2)
        val max = 24f * height.pow(2)
        val gender = if (binding.rbMale.isChecked) "男性" else "女性"
        binding.idealWeight.text = String.format("%s建议体重范围：%.1f kg - %.1f kg", gender, min, max)
    }
}
