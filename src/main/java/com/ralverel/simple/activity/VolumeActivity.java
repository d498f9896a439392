/*
 * Converts a volume across six linked text fields, m, dm, cm, mm, l and ml, so that typing in one
 * rewrites the other five. Touching a field stores its number in volume, which marks it as the
 * source. Each field's TextWatcher calls convert after every edit, and convert reads the source
 * field and writes the rest. isConvert is cleared while convert writes, so the watchers fired by
 * those writes do nothing and no loop starts.
 */
package com.ralverel.simple.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityVolumeBinding;
import com.ralverel.simple.utils.TextInputLayoutUtils;
import com.ralverel.simple.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class VolumeActivity extends BaseActivity<ActivityVolumeBinding> {

    private EditText m_edit, dm_edit, cm_edit, mm_edit, l_edit, ml_edit;
    boolean clean = true;
    /**
     * Which field is the source: 1 m, 2 dm, 3 cm, 4 mm, 5 l, 6 ml, set by the touch listeners. It
     * starts at 1, so m is the source until another field is touched.
     */
    int volume = 1;
    /**
     * Re-entry guard for convert. While false, text changes made by convert itself are ignored.
     */
    private boolean isConvert = true;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        TextInputLayoutUtils.setIconViewPadding(binding.textInputLayout1);
        TextInputLayoutUtils.setIconViewPadding(binding.textInputLayout2);
        TextInputLayoutUtils.setIconViewPadding(binding.textInputLayout3);
        TextInputLayoutUtils.setIconViewPadding(binding.textInputLayout4);
        TextInputLayoutUtils.setIconViewPadding(binding.textInputLayout5);
        TextInputLayoutUtils.setIconViewPadding(binding.textInputLayout6);
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("体积单位换算");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Utils.setBottomViewPadding(binding.linear, 10);

        m_edit = binding.mEdit;
        dm_edit = binding.dmEdit;
        cm_edit = binding.cmEdit;
        mm_edit = binding.mmEdit;
        l_edit = binding.lEdit;
        ml_edit = binding.mlEdit;

        // The same kind of watcher is added to all six fields. It does not check which field
        // changed; convert relies only on volume.
        List<EditText> list = new ArrayList<>();
        list.add(m_edit);
        list.add(dm_edit);
        list.add(cm_edit);
        list.add(mm_edit);
        list.add(l_edit);
        list.add(ml_edit);

        for (int i = 0; i < list.size(); i++) {

            list.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skipped while convert is writing, because each setText there fires this
                    // callback on the field it writes.
                    if (isConvert) {
                        convert();
                    }
                }
            });

        }

        // Returning false lets the touch go on to the field's normal handling, so focus and the
        // cursor still work. The listener only records the source.
        m_edit.setOnTouchListener((v, event) -> {
            volume = 1;
            return false;
        });

        dm_edit.setOnTouchListener((v, event) -> {
            volume = 2;
            return false;
        });

        cm_edit.setOnTouchListener((v, event) -> {
            volume = 3;
            return false;
        });

        mm_edit.setOnTouchListener((v, event) -> {
            volume = 4;
            return false;
        });

        l_edit.setOnTouchListener((v, event) -> {
            volume = 5;
            return false;
        });

        ml_edit.setOnTouchListener((v, event) -> {
            volume = 6;
            return false;
        });

    }

    private void convert() {
        // Cleared before any setText, since each write would otherwise call convert again and
        // start a loop between the fields.
        isConvert = false;
        try {
            if (volume == 1) {
                // Example: 2 in m gives dm 2000.0, cm 2000000.0, mm 2.0E9, l 2000.0 and ml
                // 2000000.0. Double.toString switches to exponent form from 10^7 upward.
                double data = Double.parseDouble(m_edit.getText().toString());
                dm_edit.setText(Double.toString(data * 1000));
                cm_edit.setText(Double.toString(data * 1000 * 1000));
                mm_edit.setText(Double.toString(data * 1000 * 1000 * 1000));
                // l uses the same factor as dm, so those two fields always show the same number.
                l_edit.setText(Double.toString(data * 1000));
                ml_edit.setText(Double.toString(data * 1000 * 1000));
                // Puts the cursor at the end of the source field. Its text is not rewritten here,
                // only the other five fields.
                m_edit.setSelection(m_edit.getText().length());
                m_edit.getSelectionEnd();
            }

            if (volume == 2) {
                // Example: 5 in dm gives m 0.005, cm 5000.0, mm 5000000.0, l 5.0 and ml 5000.0.
                double data = Double.parseDouble(dm_edit.getText().toString());
                m_edit.setText(Double.toString(data * 0.001));
                cm_edit.setText(Double.toString(data * 1000));
                mm_edit.setText(Double.toString(data * 1000 * 1000));
                l_edit.setText(Double.toString(data));
                ml_edit.setText(Double.toString(data * 1000));

                dm_edit.setSelection(dm_edit.getText().length());
                dm_edit.getSelectionEnd();
            }

            if (volume == 3) {
                double data = Double.parseDouble(cm_edit.getText().toString());
                dm_edit.setText(Double.toString(data * 0.001));
                m_edit.setText(Double.toString(data * 0.001 * 0.001));
                mm_edit.setText(Double.toString(data * 1000));
                l_edit.setText(Double.toString(data * 0.001));
                // cm and ml share a factor of 1, so the ml field just copies the cm value.
                ml_edit.setText(Double.toString(data));

                cm_edit.setSelection(cm_edit.getText().length());
                cm_edit.getSelectionEnd();
            }

            if (volume == 4) {
                double data = Double.parseDouble(mm_edit.getText().toString());
                // mm is the smallest unit, so every factor is a power of 0.001. For example, 1000
                // in mm gives cm 1.0.
                dm_edit.setText(Double.toString(data * 0.001 * 0.001));
                cm_edit.setText(Double.toString(data * 0.001));
                m_edit.setText(Double.toString(data * 0.001 * 0.001 * 0.001));
                l_edit.setText(Double.toString(data * 0.001 * 0.001));
                ml_edit.setText(Double.toString(data * 0.001));

                mm_edit.setSelection(mm_edit.getText().length());
                mm_edit.getSelectionEnd();
            }

            if (volume == 5) {
                double data = Double.parseDouble(l_edit.getText().toString());
                m_edit.setText(Double.toString(data * 0.001));
                cm_edit.setText(Double.toString(data * 1000));
                mm_edit.setText(Double.toString(data * 1000 * 1000));
                // Copies the l value into dm unchanged, matching the equal factors used when m is
                // the source.
                dm_edit.setText(Double.toString(data));
                ml_edit.setText(Double.toString(data * 1000));
                l_edit.setSelection(l_edit.getText().length());
                l_edit.getSelectionEnd();
            }

            if (volume == 6) {
                double data = Double.parseDouble(ml_edit.getText().toString());
                dm_edit.setText(Double.toString(data * 0.001));
                m_edit.setText(Double.toString(data * 0.001 * 0.001));
                mm_edit.setText(Double.toString(data * 1000));
                l_edit.setText(Double.toString(data * 0.001));
                // Mirrors the cm branch: ml and cm are equal, and the other fields scale by 0.001
                // steps.
                cm_edit.setText(Double.toString(data));

                ml_edit.setSelection(ml_edit.getText().length());
                ml_edit.getSelectionEnd();
            }
            // Restored so the next edit by the user triggers a conversion again.
            isConvert = true;
        } catch (Exception e) {
            // Empty or non-numeric text, such as a cleared field or a lone ".", makes parseDouble
            // throw. The other fields then keep their old values, and the flag is still restored.
            e.printStackTrace();
            isConvert = true;
        }

    }

}
