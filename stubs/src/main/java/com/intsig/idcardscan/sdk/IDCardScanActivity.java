// Stand-in for the unserved Intsig ID card scan SDK (not the real one), written for this app's callers.
package com.intsig.idcardscan.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for the unserved Intsig ID card scan SDK's scan screen (not the real one): there is no
 * camera here, so the screen asks for the card's fields, each EditText tagged with its field's name,
 * with a check box (tag "front") for the side, and its confirm button returns them as a ResultData
 * under "EXTRA_KEY_RESULT" with RESULT_OK.
 */
public class IDCardScanActivity extends Activity {

    private LinearLayout form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        CheckBox front = new CheckBox(this);
        front.setTag("front");
        front.setText("身份证正面");
        front.setChecked(true);
        form.addView(front);
        EditText name = addField("name", "姓名");
        EditText sex = addField("sex", "性别");
        EditText national = addField("national", "民族");
        EditText birthday = addField("birthday", "出生");
        EditText address = addField("address", "住址");
        EditText id = addField("id", "公民身份号码");
        EditText issueauthority = addField("issueauthority", "签发机关");
        EditText validity = addField("validity", "有效期限");
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            ResultData result = new ResultData();
            result.front = front.isChecked();
            result.name = name.getText().toString();
            result.sex = sex.getText().toString();
            result.national = national.getText().toString();
            result.birthday = birthday.getText().toString();
            result.address = address.getText().toString();
            result.id = id.getText().toString();
            result.issueauthority = issueauthority.getText().toString();
            result.validity = validity.getText().toString();
            setResult(RESULT_OK, new Intent().putExtra("EXTRA_KEY_RESULT", result));
            finish();
        });
        form.addView(confirm);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(form);
        setContentView(scrollView);
    }

    private EditText addField(String tag, String hint) {
        EditText field = new EditText(this);
        field.setTag(tag);
        field.setHint(hint);
        form.addView(field);
        return field;
    }
}
