// Stand-in for the unserved Intsig bank card scan SDK (not the real one), written for this app's callers.
package com.intsig.ccrengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for the unserved Intsig bank card scan SDK's scan screen (not the real one): there is no
 * camera here, so the screen asks for the card's fields, each EditText tagged with its field's name,
 * and its confirm button returns them as a CCREngine.ResultData under "EXTRA_KEY_RESULT" with
 * RESULT_OK.
 */
public class BankCardScanActivity extends Activity {

    private LinearLayout form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText cardNumber = addField("cardNumber", "卡号", InputType.TYPE_CLASS_NUMBER);
        EditText cardHolderName = addField("cardHolderName", "持卡人", InputType.TYPE_CLASS_TEXT);
        EditText cardValidThru = addField("cardValidThru", "有效期", InputType.TYPE_CLASS_TEXT);
        EditText cardInsName = addField("cardInsName", "发卡行", InputType.TYPE_CLASS_TEXT);
        EditText cardInsId = addField("cardInsId", "发卡行代码", InputType.TYPE_CLASS_NUMBER);
        EditText bankCardType = addField("bankCardType", "银行卡类型", InputType.TYPE_CLASS_NUMBER);
        EditText creditCardType = addField("creditCardType", "信用卡类型", InputType.TYPE_CLASS_NUMBER);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            CCREngine.ResultData result = new CCREngine.ResultData();
            result.cardNumber = cardNumber.getText().toString();
            result.cardHolderName = cardHolderName.getText().toString();
            result.cardValidThru = cardValidThru.getText().toString();
            result.cardInsName = cardInsName.getText().toString();
            result.cardInsId = cardInsId.getText().toString();
            result.bankCardType = toInt(bankCardType);
            result.creditCardType = toInt(creditCardType);
            setResult(RESULT_OK, new Intent().putExtra("EXTRA_KEY_RESULT", result));
            finish();
        });
        form.addView(confirm);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(form);
        setContentView(scrollView);
    }

    private EditText addField(String tag, String hint, int inputType) {
        EditText field = new EditText(this);
        field.setTag(tag);
        field.setHint(hint);
        field.setInputType(inputType);
        form.addView(field);
        return field;
    }

    private static int toInt(EditText field) {
        String text = field.getText().toString();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
