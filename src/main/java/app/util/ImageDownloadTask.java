/*
 * Downloads an image from a URL on a background thread and shows it in the ImageView given to the
 * constructor.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

    public ImageView imageView;

    @Override
    public Bitmap doInBackground(String... params) {
        String url = params[0];
        Bitmap bmp = null;
        // Only the first parameter is used; any exception, including one from a malformed URL, is
        // logged and leaves bmp null, and that null is still passed to the view.
        try (InputStream in = new URL(url).openStream()) {
            bmp = BitmapFactory.decodeStream(in);
        } catch (Exception ex) {
            Log.e("Error", String.valueOf(ex.getMessage()));
            ex.printStackTrace();
        }
        return bmp;
    }

    @Override
    public void onPostExecute(Bitmap bmp) {
        imageView.setImageBitmap(bmp);
    }

    public ImageDownloadTask(ImageView imageView) {
        this.imageView = imageView;
    }
}
