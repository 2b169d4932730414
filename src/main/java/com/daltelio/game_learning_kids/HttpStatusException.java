package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * استثناء إدخال/إخراج يضيف رمز حالة HTTP إلى رسالته.
 */
public final class HttpStatusException extends IOException {

    /**
     * يُنشئ استثناءً يصف فشل طلب HTTP مع رمز الحالة.
     *
     * @param msg         الرسالة الأساسية
     * @param statusCode  رمز الحالة من استجابة HTTP
     * @param e           الاستثناء الأصلي
     */
    public HttpStatusException(int statusCode, String msg, IOException e) {
        // Example: msg "timeout" with code 504 gives "timeout, status code: 504", and e becomes
        // the cause. statusCode comes first in the argument list.
        super(msg + ", status code: " + statusCode, e);
    }
}
