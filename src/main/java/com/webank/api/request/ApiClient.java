/*
 * Sends a JsonRequest as a POST to ApiConfig's base URL plus endpoint.host on a TaskScheduler
 * thread, and reports the outcome through ResponseCallback. send uses reflection to check whether
 * any public field carries @FileUpload. If one does, it builds a multipart form; otherwise the
 * body is the request's JSON. execute2 adds the stored token header when asked, runs the call
 * synchronously and parses the reply into BaseResponse. A map-shaped result is re-parsed into
 * typeOfT's class. All calls share one OkHttpClient, with 20-second connect and read timeouts and
 * an accept-all cookie store, so cookies from one response go out on later requests. A network
 * exception gives code -1, HTTP 401 gives code -2, and any other non-2xx status or parse error
 * becomes a plain failure message.
 */
package com.webank.api.request;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import com.webank.common.thread.TaskScheduler;
import com.webank.common.log.Logger;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * OkHttp实现，支持文件上传
 */
public class ApiClient {

    /**
     * One client for the whole process, so the timeouts and the cookie handler set in the static
     * block apply to every call.
     */
    private static OkHttpClient client = new OkHttpClient();

    private static String authToken;

    private static String[] pins = new String[]{
            "958819b2d1a9b8e382ad569b78681ac93e64df93",
            "3863a6e2e68be41d704c334acda5ab8da323f435"

    };

    static {
        // 设置连接超时时间
        client.setConnectTimeout(20L, TimeUnit.SECONDS);
        // 设置读取数据超时时间
        client.setReadTimeout(20L, TimeUnit.SECONDS);

        CookieManager cookieManager = new CookieManager();
        // ACCEPT_ALL keeps cookies from any host the client reaches, not only the one that set
        // them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        client.setCookieHandler(cookieManager);
    }

    /**
     * Shared parser for both the BaseResponse envelope and the typed result.
     */
    private static com.google.gson.Gson gson = new com.google.gson.Gson();

    /**
     * Used for the plain JSON body; IMAGE_TYPE and VIDEO_TYPE label the multipart file parts.
     */
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8"); // Content-Type
    public static final MediaType IMAGE_TYPE = MediaType.parse("image/jpeg");
    public static final MediaType VIDEO_TYPE = MediaType.parse("video/mp4");

    /**
     * @param useAuth     是否包含登录token
     * @param endpoint    节点信息
     * @param request     请求参数
     * @param callback    结果回调
     * @param typeOfT     解析类型 (如果Response实体的result是String类型，则直接返回String)
     * @param <T>         返回的实体类型
     */
    public static <T extends Serializable> void send(final boolean useAuth, ApiConfig.Endpoint endpoint, JsonRequest request, final ResponseCallback<T> callback, T typeOfT) {
        // Logging runs in its own try, so a toJson failure here is printed and the send continues.
        try {
            Logger.log("param", endpoint.host + " " + request.toJson());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getFields returns only public fields, including inherited ones, so @FileUpload on a
        // non-public field is never seen and such fields are never sent.
        Field[] fields = request.getClass().getFields();

        // 是否上传文件标志
        boolean uploadFileFlag = false;

        // This first pass only decides the body type; one annotated field is enough to switch the
        // whole request to multipart.
        for (Field field : fields) {
            FileUpload param = field.getAnnotation(FileUpload.class);
            if (param != null) {
                uploadFileFlag = true;
                break;
            }
        }

        if (uploadFileFlag) {
            // 本次请求包含上传文件操作
            MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
            for (Field field : fields) {
                FileUpload param = field.getAnnotation(FileUpload.class);
                if (param == null) {
                    try {
                        // Non-annotated fields are cast to String; a non-null value of another
                        // type throws, is caught and printed, and only that field is left out.
                        Object fileObject = field.get(request);
                        if (fileObject != null) {
                            builder.addFormDataPart(field.getName(), (String) fileObject);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (param.type().equals(FileUpload.Type.IMAGE)) {
                    // 添加上传文件的参数
                    try {
                        Object fileObject = field.get(request);
                        // IMAGE fields accept a single File or a List of Files; a list of two
                        // files adds two parts that share the field's name.
                        if (fileObject instanceof File) {
                            File file = (File) fileObject;
                            builder.addFormDataPart(field.getName(), file.getName(), RequestBody.create(IMAGE_TYPE, file));
                        }
                        if (fileObject instanceof List) {
                            for (File file : (List<File>) fileObject) {
                                builder.addFormDataPart(field.getName(), file.getName(), RequestBody.create(IMAGE_TYPE, file));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (param.type().equals(FileUpload.Type.VIDEO)) {
                    try {
                        // VIDEO fields must hold a File; null is skipped, and any other type fails
                        // the cast and is caught.
                        File file = (File) field.get(request);
                        if (file != null) {
                            builder.addFormDataPart(field.getName(), file.getName(), RequestBody.create(VIDEO_TYPE, file));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // send always passes usePost true, so every request it makes is a POST.
            enqueue(useAuth, true, endpoint, builder.build(), callback, typeOfT);
        } else {
            enqueue(useAuth, true, endpoint, RequestBody.create(JSON_TYPE, request.toJson()), callback, typeOfT);
        }
    }

    /**
     * 执行异步操作
     *
     * @param useAuth     是否包含登录token
     * @param usePost     是否以POST方式提交请求体
     * @param endpoint    节点信息
     * @param requestBody 请求体
     * @param callback    结果回调
     * @param typeOfT     解析类型
     */
    private static <T extends Serializable> void enqueue(final boolean useAuth, final boolean usePost, final ApiConfig.Endpoint endpoint, final RequestBody requestBody, final ResponseCallback<T> callback, final T typeOfT) {
        // Moves the blocking network call off the caller's thread; the results return to the main
        // thread through ResponseCallback's handler.
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                execute2(useAuth, usePost, endpoint, requestBody, callback, typeOfT);
            }
        });
    }

    /**
     * 执行同步操作
     *
     * @param useAuth     是否包含登录token
     * @param usePost     是否以POST方式提交请求体
     * @param endpoint    节点信息
     * @param requestBody 请求体
     * @param callback    结果回调
     * @param typeOfT     解析类型
     */
    private static <T extends Serializable> void execute2(boolean useAuth, boolean usePost, ApiConfig.Endpoint endpoint, RequestBody requestBody, ResponseCallback<T> callback, T typeOfT) {
        Request.Builder builder;
        Request request;

        if (!usePost) {
            // The URL is plain concatenation: a base ending in "/api" and a host of "/login" give
            // ".../api/login", so the separator must come from one of the two.
            builder = new Request.Builder()
                    .url(ApiConfig.getBaseUrl() + endpoint.host);
        } else {
            builder = new Request.Builder()
                    .url(ApiConfig.getBaseUrl() + endpoint.host)
                    .post(requestBody);
        }

        // The Proxy-Authorization header is added only when the caller asks for it and the stored
        // token is non-null and non-empty; otherwise the request goes out without it.
        if (useAuth && authToken != null && !"".equals(authToken)) {
            request = builder
                    .header("Proxy-Authorization", authToken)
                    .build();
        } else {
            request = builder
                    .build();
        }

        prepareRequest(endpoint, requestBody, request);

        Response response;
        try {
            // A synchronous execute is acceptable here because this runs on a TaskScheduler
            // thread.
            response = client.newCall(request).execute();
        } catch (Exception e) {
            // Code -1 keeps this message, since onError passes -1 through to onFailure unchanged.
            callback.deliverCode(-1, "网络异常,请确认网络链接正常");
            e.printStackTrace();
            return;
        }
        // Covers 2xx statuses only; redirects that the client does not follow also end up in the
        // final else.
        if (response.isSuccessful()) {
            String resultJson;
            BaseResponse r;
            try {
                resultJson = response.body().string();

                r = gson.fromJson(resultJson, BaseResponse.class);

                // Without a type, Gson parses an object-valued result as a Map. It is turned back
                // into JSON and parsed as typeOfT's runtime class, so typeOfT must be a non-null
                // instance. A String result is left as it is.
                if (r.result instanceof Map) {
                    JSONObject jsonObject = new JSONObject((Map) r.result);
                    r.result = gson.fromJson(jsonObject.toString(), typeOfT.getClass());
                }
            } catch (Exception e) {
                // Failures reading the body or parsing it are reported as the exception's text
                // through onFailure.
                callback.deliverMessage(e.toString());
                e.printStackTrace();
                return;
            }

            Logger.log("result", endpoint.host + " " + resultJson);
            try {
                // deliverSuccess only posts a Message, so an exception from onSuccess happens
                // later on the main thread, not in this try.
                callback.deliverSuccess(r);
            } catch (Exception e) {
                e.printStackTrace();
                callback.deliverMessage(e.getMessage());
            }
        } else if (response.code() == 401) {
            // The empty message is replaced in onError with a login-expired text.
            callback.deliverCode(-2, "");
        } else {
            // For example, a 500 reply becomes "500 Internal Server Error" passed to onFailure.
            callback.deliverMessage(response.code() + " " + response.message());
        }
    }

    private static void prepareRequest(ApiConfig.Endpoint endpoint, RequestBody requestBody, Request request) {

    }
}
