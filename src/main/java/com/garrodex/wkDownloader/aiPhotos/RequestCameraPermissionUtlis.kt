package com.garrodex.wkDownloader.aiPhotos

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garrodex.wkDownloader.activity.TitleActivity

/** 拍照解题 starts from here: it needs the camera. */
class RequestCameraPermissionUtlis {
    companion object {
        private const val REQUEST_CAMERA = 1001

        /** With the camera allowed, opens the photo-solve screen; otherwise asks for it (tap again once granted). */
        fun requestCameraPermission(context: Context) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                context.startActivity(Intent(context, PhotoSolveActivity::class.java))
            } else if (context is Activity) {
                ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }
    }
}

/** 拍照解题's screen, whose own code this repository does not hold: it shows its title. */
class PhotoSolveActivity : TitleActivity()
