/*
 * Sets up the GalleryFinal picker once. It combines a default theme, a FunctionConfig with six
 * builder options set to true and a GlideImageLoader into one CoreConfig, then hands that to
 * GalleryFinal.init.
 */
package com.health.zyyy.patient.common.utils;

import android.content.Context;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.health.zyyy.patient.common.loader.GlideImageLoader;

public class GalleryFinalUtil {

    public static void initGallery(Context context){
        //设置主题
        ThemeConfig theme = new ThemeConfig.Builder().build();
        FunctionConfig functionConfig = new FunctionConfig.Builder().e(true)
                .b(true)
                .c(true)
                .d( true)
                .f(true)
                .k(true)
                .build();

        //配置imageloader
        GlideImageLoader imageLoader = new GlideImageLoader();

        // The function config must already be built when it is attached here. CoreConfig binds it
        // together with the context, loader and theme.
        CoreConfig coreConfig = new CoreConfig.Builder(context, imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .build();

        //初始化
        GalleryFinal.init(coreConfig);
    }
}
