// Stand-in for com.google.android.gms.analytics.StandardExceptionParser (Google Analytics for
// Android): describes an exception by its root cause and the first stack frame in one of the
// included packages.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StandardExceptionParser implements ExceptionParser {
    private final List<String> includedPackages = new ArrayList<>();

    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
        if (context != null) {
            includedPackages.add(context.getPackageName());
        }
        if (additionalPackages != null) {
            includedPackages.addAll(additionalPackages);
        }
    }

    @Override
    public String getDescription(String threadName, Throwable throwable) {
        Throwable cause = throwable;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        StackTraceElement frame = null;
        for (StackTraceElement element : cause.getStackTrace()) {
            for (String packageName : includedPackages) {
                if (element.getClassName().startsWith(packageName)) {
                    frame = element;
                    break;
                }
            }
            if (frame != null) {
                break;
            }
        }
        if (frame == null && cause.getStackTrace().length > 0) {
            frame = cause.getStackTrace()[0];
        }
        StringBuilder description = new StringBuilder(cause.getClass().getSimpleName());
        if (frame != null) {
            description.append(" (@").append(frame.getClassName().substring(frame.getClassName().lastIndexOf('.') + 1))
                    .append(':').append(frame.getMethodName()).append(':').append(frame.getLineNumber()).append(')');
        }
        if (threadName != null) {
            description.append(" {").append(threadName).append('}');
        }
        return description.toString();
    }
}
