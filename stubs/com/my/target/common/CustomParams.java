// Stand-in for the myTarget SDK (com.my.target, not served): the targeting sent with a request.
package com.my.target.common;

public class CustomParams {
    private int age;

    public void setAge(int age) {
        this.age = age;
    }
}
