/*
 * Reads a whole text asset into one string. On an IOException it returns whatever was read before
 * the failure, which may be empty.
 */
package com.health.zyyy.patient.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String readAssetFile(Context context, String fileName) {
        StringBuilder strBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine strips line endings and none are added back. An asset with lines "a" then
            // "b" comes back as "ab".
            while ((line = bf.readLine()) != null) {
                strBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        return strBuilder.toString();
    }

}
