package de.gartania.share.base.core;

import j.r0.d.m_2;

import o.a.a;

public final class ReleaseTree extends a.b {
    ReleaseTree() {}

    @Override
    protected String createStackElementTag(StackTraceElement stackTraceElement) {
        m_2.g(stackTraceElement, "element");
        StringBuilder sb = new StringBuilder();
        sb.append(super.createStackElementTag(stackTraceElement));
        sb.append(":");
        sb.append(stackTraceElement.getLineNumber());
        return sb.toString();
    }
}
