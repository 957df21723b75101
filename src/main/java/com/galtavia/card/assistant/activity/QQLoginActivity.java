/*
 * Receives a VIEW intent that carries a data URI and passes the URI as a string to MainActivity
 * under the QQ_LOGIN_RESULT_URL extra. It then finishes. An intent with another action or with no
 * data leaves this activity open, showing its own layout.
 */
package com.galtavia.card.assistant.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galtavia.card.assistant.R;

public class QQLoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_login);

        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getData() != null) {
            String resultUrl = getIntent().getData().toString();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("QQ_LOGIN_RESULT_URL", resultUrl);
            startActivity(intent);
            finish();
        }
    }
}
