/*
 * Handles the result of VideosActivity's storage permission request. When every permission is
 * granted it starts the background video load, and when any is permanently denied it shows a
 * toast.
 */
package com.player.musicvideo.ui;

import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class VideosPermissionListener implements MultiplePermissionsListener {

    final VideosActivity activity;

    VideosPermissionListener(VideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.new LoadVideosTask().execute();
        }
        // Checked separately from the grant branch, so a report with permissions denied but none
        // permanently denied shows nothing.
        if (report.isAnyPermissionPermanentlyDenied()) {
            Toast.makeText(activity, "Please give permission", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(
            List<PermissionRequest> permissions,
            PermissionToken token
    ) {
        // Continues the request without showing any rationale first.
        token.continuePermissionRequest();
    }
}
