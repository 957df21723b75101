/*
 * Encodes a bitmap as PNG bytes in memory and can recycle it afterwards.
 */
package com.galtavia.card.assistant.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 输入Bitmap,输出byte[]
 */
public class BitmapUtil {

    public static byte[] toPngBytes(Bitmap bitmap,boolean recycle){
        //获取输出流
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        //使用compress方法将bitmap保存到字节输出流中
        bitmap.compress(Bitmap.CompressFormat.PNG,100,baos);
        // Recycling happens only after compress has written the pixels to the stream, and the
        // caller must not use the bitmap after passing true.
        if (recycle) {
            //将bitmap图片对象回收
            bitmap.recycle();
        }
        //转化为字节数组
        byte[] byteArray=baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArray;
    }
}
