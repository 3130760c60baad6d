/*
 * Retrofit service with one form-encoded POST to api.php that sends a "package" field and returns
 * a PkgResponse call.
 */
package com.calbedor.directchatforwa.interfaces;

import data.PkgResponse;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommonInterviewPkg
{
    @POST("api.php")
    @FormUrlEncoded
    Call<PkgResponse> getAllWithMyPkg(@Field("package") String pakage_md5);
}
