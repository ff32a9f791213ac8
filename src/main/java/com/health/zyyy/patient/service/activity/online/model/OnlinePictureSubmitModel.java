package com.health.zyyy.patient.service.activity.online.model;

import android.graphics.Bitmap;

/**
 * A picture to submit: name, type, two paths, the address sent as file_address and an in-memory
 * Bitmap.
 */
@SuppressWarnings("all")
public class OnlinePictureSubmitModel {

    public String name;
    public String type;
    public String path;
    public String realPath;
    public String fileAddress;
    public Bitmap bitmap;
}
