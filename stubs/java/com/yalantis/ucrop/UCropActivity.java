// Stand-in for uCrop's UCropActivity: crops the largest centred part with the asked aspect ratio to a JPEG.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final int LARGEST_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        if (request.hasExtra(UCrop.EXTRA_TITLE))
            setTitle(request.getStringExtra(UCrop.EXTRA_TITLE));
        if (request.hasExtra(UCrop.EXTRA_STATUS_BAR_COLOR))
            getWindow().setStatusBarColor(request.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, 0));
        // The widget colour option is never read here.
        if (request.hasExtra(UCrop.EXTRA_TOOLBAR_COLOR) && getActionBar() != null)
            getActionBar().setBackgroundDrawable(new ColorDrawable(request.getIntExtra(UCrop.EXTRA_TOOLBAR_COLOR, 0)));
        Uri source = request.getParcelableExtra(UCrop.EXTRA_SOURCE);
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        // No crop screen is shown: the centred crop is written and the activity finishes at once,
        // where uCrop lets the user move and scale the frame.
        try {
            Bitmap cropped = crop(decode(source), request.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0), request.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0));
            try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                    : getContentResolver().openOutputStream(output)) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out))
                    throw new IOException("Cannot write " + output);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    // Reads the image, halving its size until no side is longer than LARGEST_SIDE.
    private Bitmap decode(Uri source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > LARGEST_SIDE)
            options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null)
                throw new IOException("Not an image: " + source);
            return bitmap;
        }
    }

    private static Bitmap crop(Bitmap image, float aspectX, float aspectY) {
        int width = image.getWidth();
        int height = image.getHeight();
        // Without a ratio the whole image is kept, where uCrop would let the user pick the frame.
        if (aspectX <= 0 || aspectY <= 0)
            return image;
        float ratio = aspectX / aspectY;
        if (width > height * ratio)
            width = Math.max(1, Math.round(height * ratio));
        else
            height = Math.max(1, Math.round(width / ratio));
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
    }
}
