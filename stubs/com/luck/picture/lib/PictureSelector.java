package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the photo picker's entry point (com.luck.picture.lib.PictureSelector), working
 * through the system's own image picker and camera: openGallery/openCamera start a request that
 * {@link PictureSelectionModel#forResult} opens on the activity; the activity's onActivityResult
 * hands the answer to {@link #obtainMultipleResult}, which turns it into {@link LocalMedia}.
 */
public final class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks images from the system's picker. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    /** Takes one photo with the system's camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    /**
     * The images of the last request's answer (the result Intent of onActivityResult): the
     * selection passed in first, then the images picked or the photo taken, as files in the app's
     * cache; empty when there is none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The answer is read from the last request here, not from the Intent's extras as the
        // library does.
        PictureSelectionModel request = PictureSelectionModel.sLastRequest;
        if (request == null) {
            return new ArrayList<>();
        }
        return request.readResult(data);
    }
}
