package com.zenvitia.habit.bean;

/**
 * Reply of Api.cityWeather. No caller reads a field of it.
 */
public class WetherBean {
}
