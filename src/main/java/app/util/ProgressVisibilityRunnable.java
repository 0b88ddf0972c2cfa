/*
 * Runnable that applies a visibility code to a ProgressBar when it runs, so that the change can be
 * posted and carried out later.
 */
package app.util;

import android.view.View;
import android.widget.ProgressBar;

public final class ProgressVisibilityRunnable implements Runnable {
    /**
     * For example, the code 1 passed elsewhere in the app falls to the default case and results in
     * View.VISIBLE.
     */
    public final int visibilityCode;
    public final ProgressBar progressBar;

    public ProgressVisibilityRunnable(int visibilityCode, ProgressBar progressBar) {
        this.visibilityCode = visibilityCode;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        // Code 2 hides the progress bar; any other code shows it.
        switch (this.visibilityCode) {
            case 2:
                this.progressBar.setVisibility(View.GONE);
                break;
            default:
                this.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
