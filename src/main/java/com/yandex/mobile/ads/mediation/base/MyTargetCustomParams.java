package com.yandex.mobile.ads.mediation.base;

import com.my.target.common.CustomParams;

/**
 * The targeting that the host gives, copied into a myTarget ad's own parameters.
 */
public class MyTargetCustomParams {

    private final MyTargetRequestParams requestParams;

    public MyTargetCustomParams(MyTargetRequestParams requestParams) {
        this.requestParams = requestParams;
    }

    public void copyTo(CustomParams customParams) {
        Integer age = requestParams.getAge();
        if (age != null) {
            customParams.setAge(age);
        }
    }
}
