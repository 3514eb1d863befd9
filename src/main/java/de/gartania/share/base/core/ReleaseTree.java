package de.gartania.share.base.core;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ReleaseTree extends Timber.DebugTree {
    ReleaseTree() {}

    @Override
    protected String createStackElementTag(StackTraceElement stackTraceElement) {
        Intrinsics.checkNotNullParameter(stackTraceElement, "element");
        StringBuilder sb = new StringBuilder();
        sb.append(super.createStackElementTag(stackTraceElement));
        sb.append(":");
        sb.append(stackTraceElement.getLineNumber());
        return sb.toString();
    }
}
