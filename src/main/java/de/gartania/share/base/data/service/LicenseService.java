package de.gartania.share.base.data.service;

import android.content.Context;

import de.gartania.share.base.R;
import de.gartania.share.base.data.model.Page;
import de.gartania.share.base.data.room.entity.LicenseEntity;
import de.gartania.share.base.data.room.entity.Licenses;

import g.b.c.f_2;

import j.r0.d.m_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LicenseService {

    /**
     * Reads the raw licenses resource as UTF-8 text. On IOException it prints the stack trace and
     * returns "".
     */
    public final String getJsonInString(Context context) {
        m_2.g(context, "context");
        InputStream inputStream = context.getResources().openRawResource(R.raw.licenses);
        m_2.f(inputStream, "context.resources.openRawResource(R.raw.licenses)");
        try{
            // The buffer is sized from available(), and a single read call fills it.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            Charset charset = Charset.forName("UTF-8");
            m_2.f(charset, "Charset.forName(\"UTF-8\")");
            return new String(buffer, charset);
        }catch(IOException ex){
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * On a parsed result it returns a Page with the list and 1. When the parse yields null it
     * returns a null list and 0.
     */
    public final Page<LicenseEntity> getLicenses(Context context) {
        m_2.g(context, "context");
        f_2 gson = new f_2();
        Licenses licenses = gson.k(getJsonInString(context), Licenses.class);
        if (licenses != null) {
            return new Page<>(licenses.getLicenses(), 1, null);
        }else {
            return new Page<>(null, 0, null);
        }
    }

}
