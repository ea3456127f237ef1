// Stand-in for the scanner library's camera screen, which no registry serves: with no camera here it
// finishes at once with RESULT_CANCELED.
package cn.hugo.android.scanner;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
