/*
 * Callback shape for turning one message string into a value of type T.
 */
package com.lanrelor.push.parse;

public interface ParseListener<T> {
    public T parse(String message);
}
