package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageDownloadTask extends AsyncTask {

    public ImageView imageView;

    @Override
    public Object doInBackground(Object[] params) {
        String url = (String) params[0];
        Bitmap bmp = null;
        try (InputStream in = new URL(url).openStream()) {
            bmp = BitmapFactory.decodeStream(in);
        } catch (Exception ex) {
            Log.e("Error", String.valueOf(ex.getMessage()));
            ex.printStackTrace();
        }
        return bmp;
    }

    @Override
    public void onPostExecute(Object result) {
        Bitmap bmp = (Bitmap) result;
        imageView.setImageBitmap(bmp);
    }

    public ImageDownloadTask(ImageView imageView) {
        this.imageView = imageView;
    }
}
