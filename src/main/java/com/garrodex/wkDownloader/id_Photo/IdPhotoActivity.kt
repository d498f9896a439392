/*
 * Builds an ID photo from a picked picture. The pick launcher copies the chosen image into a
 * private file. make gathers that file, the chosen size and the background colour into params for
 * IdPhotoV2Helper.Http.processImage. The first returned path is decoded and shown on the UI
 * thread, and a failure's message is toasted.
 */
package com.garrodex.wkDownloader.id_Photo

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.activity.BaseActivity
import com.hjq.toast.ToastUtils
import java.io.File

/**
 * 证件照: a picked picture goes to the ID-photo service with the chosen size and background colour
 * (IdPhotoV2Helper), and the photo that comes back is shown; a failure's message is toasted.
 */
class IdPhotoActivity : BaseActivity() {

    private var picture: File? = null

    /**
     * Each pick overwrites the same file in filesDir. A cancelled pick returns a null uri and
     * keeps the previous picture.
     */
    private val pick = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) return@registerForActivityResult
        val file = File(filesDir, "id_photo_picture")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        picture = file
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_photo)
        initToolbar(title.toString())
        findViewById<View>(R.id.pick).setOnClickListener { pick.launch("image/*") }
        findViewById<View>(R.id.make).setOnClickListener { make() }
    }

    private fun make() {
        val params = LinkedHashMap<String, Any>()
        // Without a picked picture the request is sent with no "image" entry.
        picture?.let { params["image"] = it }
        val twoInch = findViewById<RadioGroup>(R.id.size).checkedRadioButtonId == R.id.twoInch
        // Two inch is 413×579. Any other size choice gives 295×413.
        params["width"] = if (twoInch) 413 else 295
        params["height"] = if (twoInch) 579 else 413
        // Any other checked id, including -1 for no selection, falls back to the blue value.
        params["color"] = when (findViewById<RadioGroup>(R.id.color).checkedRadioButtonId) {
            R.id.white -> "#FFFFFF"
            R.id.red -> "#D9001B"
            else -> "#438EDB"
        }
        val photo = findViewById<ImageView>(R.id.photo)
        // Only paths[0] is used. Success is moved to the UI thread before the image is set.
        IdPhotoV2Helper.Http.processImage(this, params, { paths ->
            runOnUiThread { photo.setImageBitmap(BitmapFactory.decodeFile(paths[0])) }
        }, { message, _ -> ToastUtils.show(message) })
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return false
    }
}
