package com.calbedor.directchatforwa.interfaces;

import model.ApiResponse;

import w8.b_2;

import y8.c_2;
import y8.e_2;
import y8.o;

public interface CommonInterviewPkg
{
    /**
     * Posts to api.php with the argument under the field "package".
     */
    @o("api.php")
    @e_2
    b_2<ApiResponse> getAllWithMyPkg(@c_2("package") String pakage_md5);
}
