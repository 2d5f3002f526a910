package com.rj.haichen.bean;

public class VideoBean {
}
