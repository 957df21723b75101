/*
 * Turns recognition results into JSONObjects. One method handles either side of an identity card
 * and the other handles a bank card. Each copies the result's getters into fixed keys and returns
 * null if JSONObject.put throws a JSONException.
 */
package com.galtavia.card.assistant.util;

import android.util.Log;

import com.intsig.ccrengine.CCREngine;
import com.intsig.idcardscan.sdk.ResultData;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultJson {

    /**
     * 信息识别结果
     */
    public static JSONObject cardResultToJson(ResultData res){
        JSONObject jsonObject = new JSONObject();
        boolean isFount;
        String name,sex,national,birthday,address,id,issueauthority,validity;
        // The "isFount" key records which side was read: "1" for the front with the personal
        // fields, or "2" for the back with issuing authority and validity.
        isFount = res.isFront();
        if (isFount) {

            //        身份证正面信息
            name = res.getName();
            sex = res.getSex();
            national = res.getNational();
            birthday = res.getBirthday();
            address = res.getAddress();
            id = res.getId();
            try {
                jsonObject.put("isFount","1");
                jsonObject.put("name",name);
                jsonObject.put("sex",sex);
                jsonObject.put("national",national);
                jsonObject.put("birthday",birthday);
                jsonObject.put("address",address);
                // The card number is stored under the key "perId", not "id".
                jsonObject.put("perId",id);
            } catch (JSONException e) {
                e.printStackTrace();
                // On failure the side and each field are logged, and then null is returned instead
                // of a partly filled object.
                Log.e("信息识别 isFount",""+isFount);
                Log.e("信息识别 name",name);
                Log.e("信息识别 sex",sex);
                Log.e("信息识别 national",national);
                Log.e("信息识别 address",""+address);
                Log.e("信息识别 birthday",""+birthday);
                Log.e("信息识别 id",""+id);
                return null;
            }
        } else {

            //        身份证反面信息
            issueauthority = res.getIssueauthority();
            validity = res.getValidity();
            try {
                jsonObject.put("isFount","2");
                jsonObject.put("issueauthority",issueauthority);
                jsonObject.put("validity",validity);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("信息识别 issueauthority",""+issueauthority);
                Log.e("信息识别 validity",""+validity);
                return null;
            }
        }
        return jsonObject;
    }

    /**
     * 银行卡识别结果
     */
    public static JSONObject ccrResultToJson(CCREngine.ResultData res){

        String cardNumber, cardHolderName, cardValidThru, cardInsName,cardInsId;
        int bankCardType, creditCardType;
        JSONObject jsonObject = new JSONObject();


        // All getters are read into locals first, and then every put happens inside one try, so
        // any failure yields null rather than a half-built object.
        cardNumber = res.getCardNumber();
        cardHolderName = res.getCardHolderName();
        cardValidThru = res.getCardValidThru();
        cardInsName = res.getCardInsName();
        cardInsId = res.getCardInsId();
        bankCardType = res.getBankCardType();
        creditCardType = res.getCreditCardType();
        try {
            jsonObject.put("cardNumber",cardNumber);
            jsonObject.put("cardHolderName",cardHolderName);
            // The keys "cardVaildThru" and "carditCardType" are spelled differently from the
            // getter names, and the JSON carries these exact keys.
            jsonObject.put("cardVaildThru",cardValidThru);
            jsonObject.put("cardInsName",cardInsName);
            // The two card types are stored as ints, not strings.
            jsonObject.put("bankCardType",bankCardType);
            jsonObject.put("carditCardType",creditCardType);
            jsonObject.put("cardInsId",cardInsId);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

}
