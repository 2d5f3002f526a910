/*
 * Holds a single String property, customer_service_tel, with a getter, a setter and a toString; it
 * stays null until the setter runs.
 */
package com.rj.haichen.bean;

public class ConfigBean {

    private String customer_service_tel;

    public String getCustomer_service_tel() {
        return customer_service_tel;
    }

    public void setCustomer_service_tel(String customer_service_tel) {
        this.customer_service_tel = customer_service_tel;
    }

    @Override
    public String toString() {
        return "ConfigBean{" +
                "customer_service_tel='" + customer_service_tel + '\'' +
                '}';
    }
}
