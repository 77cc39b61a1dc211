package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the photo picker's request (com.luck.picture.lib.PictureSelectionModel), built by
 * the chained calls after PictureSelector.openGallery/openCamera and opened by {@link #forResult}.
 * The gallery is the system's picker (ACTION_GET_CONTENT for images, several at once unless single
 * mode or a maximum of 1); the camera is the system's (ACTION_IMAGE_CAPTURE, writing a new media
 * store image, or handing back a thumbnail where that can't be made), asked for only once the
 * camera permission is granted. The answer is read by PictureSelector.obtainMultipleResult: each
 * image is copied into the picker's cache folder, so its path is a real file, and with compress on
 * it is also saved as a JPEG of at most 1280 px a side, whose path is the compress path.
 */
public final class PictureSelectionModel {

    private static final String TAG = "PictureSelector";
    private static final int SINGLE = 1;
    private static final int MAX_SIDE = 1280;

    /** The request last opened; its answer comes back through obtainMultipleResult. */
    static PictureSelectionModel sLastRequest;

    private final Activity mActivity;
    private final Context mContext;
    private final int mMimeType;
    private final boolean mCamera;
    private int mMaxSelectNum = 9;
    private int mSelectionMode = 2;
    private boolean mCompress;
    private final List<LocalMedia> mSelection = new ArrayList<>();
    private Uri mCameraUri;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mMimeType = mimeType;
        mCamera = camera;
    }

    /** The most images one answer holds, the selection passed in included. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /** 1 picks a single image; any other value several. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    /**
     * Whether the gallery offers a camera tile. The system's picker offers none, so there is
     * nothing to hide or show.
     */
    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    /** Whether each image also gets a compressed JPEG (its compress path). */
    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    /** The images already chosen, kept at the head of the answer. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        mSelection.clear();
        if (selection != null) {
            mSelection.addAll(selection);
        }
        return this;
    }

    /** Opens the picker or camera; the answer comes to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        Intent intent;
        if (mCamera) {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // The camera opens on the next try, once the user has allowed it.
                ActivityCompat.requestPermissions(mActivity,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        requestCode);
                return;
            }
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mCameraUri = newCameraUri();
            if (mCameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionMode != SINGLE && mMaxSelectNum > 1);
        }
        // Only the last opened request can be answered here, since the answer is rebuilt from this
        // object rather than carried in the result Intent as in the library. A second forResult
        // before the first answer replaces it.
        sLastRequest = this;
        mActivity.startActivityForResult(intent, requestCode);
    }

    /** A new media store image for the camera to write, or null where none can be made. */
    private Uri newCameraUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            return mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            Log.w(TAG, "no media store image for the camera", e);
            return null;
        }
    }

    List<LocalMedia> readResult(Intent data) {
        int max = mSelectionMode == SINGLE ? 1 : mMaxSelectNum;
        List<LocalMedia> result = new ArrayList<>();
        if (mSelectionMode != SINGLE) {
            result.addAll(mSelection);
        }
        List<Uri> uris = new ArrayList<>();
        if (mCamera) {
            if (mCameraUri != null) {
                uris.add(mCameraUri);
            }
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        boolean taken = false;
        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            File file = copy(uri);
            if (file != null) {
                taken = true;
                if (!contains(result, file.getPath())) {
                    result.add(toMedia(file));
                }
            }
        }
        // A camera that wrote no file hands back a thumbnail instead.
        if (mCamera && !taken && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap && result.size() < max) {
            File file = new File(PictureFileUtils.getCacheDir(mContext), "IMG_" + System.currentTimeMillis() + ".jpg");
            if (writeJpeg((Bitmap) data.getExtras().get("data"), file)) {
                result.add(toMedia(file));
            }
        }
        return result;
    }

    /** Copies the image into the picker's cache folder, named after its Uri; null if unreadable. */
    private File copy(Uri uri) {
        ContentResolver resolver = mContext.getContentResolver();
        String extension = null;
        try {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        } catch (RuntimeException e) {
            // no type known: the default extension is used
        }
        String name = "IMG_" + Integer.toHexString(uri.toString().hashCode()) + "." + (extension != null ? extension : "jpg");
        File file = new File(PictureFileUtils.getCacheDir(mContext), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            long total = 0;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                total += n;
            }
            if (total == 0) {
                throw new IOException("empty image " + uri);
            }
            return file;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "can't read " + uri, e);
            file.delete();
            return null;
        }
    }

    private LocalMedia toMedia(File file) {
        String compressPath = null;
        if (mCompress) {
            compressPath = compress(file);
        }
        return new LocalMedia(file.getPath(), compressPath);
    }

    /**
     * Saves the image as a JPEG of at most MAX_SIDE px a side; if it can't be decoded, the copy
     * itself stands as the compressed file.
     */
    private String compress(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int sample = 1;
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file.getPath();
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(file.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_compress.jpg");
        return writeJpeg(bitmap, out) ? out.getPath() : file.getPath();
    }

    private static boolean writeJpeg(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            Log.w(TAG, "can't write " + file, e);
            return false;
        }
    }

    private static boolean contains(List<LocalMedia> list, String path) {
        for (LocalMedia media : list) {
            if (path.equals(media.getPath())) {
                return true;
            }
        }
        return false;
    }
}
