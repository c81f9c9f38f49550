/*
 * Declares an empty class that carries no data, only its type.
 */
package com.zenvitia.habit.bean;

public class ShowFirstPageEventBean {
}
