/*
 * Loads the bundled licenses JSON from the raw resource R.raw.licenses and turns it into a Page of
 * LicenseEntity with Gson. getLicenses drives the flow: getJsonInString reads the whole resource
 * as UTF-8 text, and Gson then maps that text onto Licenses.
 */
package de.gartania.share.base.data.service;

import android.content.Context;

import de.gartania.share.base.R;
import de.gartania.share.base.data.model.Page;
import de.gartania.share.base.data.room.entity.LicenseEntity;
import de.gartania.share.base.data.room.entity.Licenses;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LicenseService {

    public final String getJsonInString(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        InputStream inputStream = context.getResources().openRawResource(R.raw.licenses);
        Intrinsics.checkNotNullExpressionValue(inputStream, "context.resources.openRawResource(R.raw.licenses)");
        try{
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            Charset charset = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(charset, "Charset.forName(\"UTF-8\")");
            return new String(buffer, charset);
        }catch(IOException ex){
            ex.printStackTrace();
        }
        return "";
    }

    public final Page<LicenseEntity> getLicenses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Gson gson = new Gson();
        Licenses licenses = gson.fromJson(getJsonInString(context), Licenses.class);
        // A null parse result yields a Page built from null and 0 instead of the license list and
        // 1.
        if (licenses != null) {
            return new Page<>(licenses.getLicenses(), 1, null);
        }else {
            return new Page<>(null, 0, null);
        }
    }

}
