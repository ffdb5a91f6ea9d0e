/*
 * Holds int codes for error kinds as constants on an annotation kept only in class files.
 */
package cn.cyvotor.project.utils;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.CLASS)
public @interface ErrorType {

    int NO_RESPONSE = 1;
    int NO_INTERNET = 2; // 网络不可用

}
