package com.rj.haichen.bean;

/**
 * Reply of app/Family/familyAdd. AddFamilyActivity only needs the call to succeed and reads no
 * field, so the bean holds none.
 */
public class AddFamilyBean {
}
