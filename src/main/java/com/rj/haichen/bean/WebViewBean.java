/*
 * Holds three String properties, each with a getter and setter, plus a toString that prints all
 * three; every property is null until its setter is called.
 */
package com.rj.haichen.bean;

public class WebViewBean {

    /**
     * about_us_url : 关于我们地址
     * service_agreement_url : 服务协议地址
     */

    private String about_us_url;
    private String service_agreement_url;
    /**
     * course_url is not described in the field notes above, but it is read, written and printed
     * exactly like the other two properties.
     */
    private String course_url;

    public String getAbout_us_url() {
        return about_us_url;
    }

    public void setAbout_us_url(String about_us_url) {
        this.about_us_url = about_us_url;
    }

    public String getService_agreement_url() {
        return service_agreement_url;
    }

    public void setService_agreement_url(String service_agreement_url) {
        this.service_agreement_url = service_agreement_url;
    }

    public String getCourse_url() {
        return course_url;
    }

    public void setCourse_url(String course_url) {
        this.course_url = course_url;
    }

    @Override
    public String toString() {
        return "WebViewBean{" +
                "about_us_url='" + about_us_url + '\'' +
                ", service_agreement_url='" + service_agreement_url + '\'' +
                ", course_url='" + course_url + '\'' +
                '}';
    }
}
