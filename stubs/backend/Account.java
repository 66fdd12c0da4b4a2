// Backend stand-in routes for account jobs: UI choice, password reset, consents, first-run setup, package and role switch, log out, QR.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Account {

    private Account() {
    }

    static void routes() {
        // password change from the profile or when getuserinfo asks for it
        on(frontEndUrl + "home/user/changepassword", c -> {
            if (!str(c.user, "password").equals(c.p("oldpassword"))) return result(400, "wrongpassword");
            String password = c.p("newpassword");
            if (password == null || password.isEmpty()) return result(400, "Yeni şifre boş olamaz.");
            c.user.addProperty("password", password);
            return set(c.user, "shouldUpdatePass", false);
        });

        // contract, KVKK and IYS consents
        on(frontEndUrl + "home/user/updateusradvinfo", c -> {
            // the form's keys, and the getuserinfo fields that show them
            String[][] keys = {{"gsm", "phonePermission"}, {"sms", "smsPermission"}, {"email", "emailPermission"}, {"cc", "callCenterPermission"}, {"aa", "aaPermission"}};
            for (String[] key : keys) c.user.addProperty(key[1], Boolean.parseBoolean(c.p(key[0])));
            return set(c.user, "agreementPermission", true);
        });
        on(velmevexUrl + "agreement", c -> {
            JsonObject agreement = find("agreements", "code", c.p("code") == null ? "KVKK" : c.p("code"));
            if (agreement == null) return result(404, "Sözleşme bulunamadı.");
            JsonObject out = agreement.deepCopy();
            out.addProperty("operationCode", 200);
            return out;
        });
        on(frontEndUrl + "home/user/insertagreement", c -> {
            JsonObject agreement = find("agreements", "agreementId", c.p("agreementid"));
            if (agreement == null) return result(404, "Sözleşme bulunamadı.");
            if (!c.user.has("agreementList")) c.user.add("agreementList", new JsonArray());
            JsonObject own = null;
            for (JsonElement e : c.user.getAsJsonArray("agreementList"))
                if (str(agreement, "code").equals(str(e, "code"))) own = e.getAsJsonObject();
            if (own == null) c.user.getAsJsonArray("agreementList").add(own = obj("code", str(agreement, "code"), "userAgreements", new JsonArray()));
            own.add("version", agreement.get("version"));
            if (!own.has("userAgreements")) own.add("userAgreements", new JsonArray());
            own.getAsJsonArray("userAgreements").add(obj("agreementId", (int) num(c.p("agreementid")), "version", (int) num(c.p("version")),
                    "isverified", Boolean.parseBoolean(c.p("isverified")), "isadult", Boolean.parseBoolean(c.p("isadult")),
                    "parentfullname", c.p("parentfullname"), "parentgsm", c.p("parentgsm")));
            return result(200, null);
        });
        on(frontEndUrl + "home/user/updateUserIysPermission", c -> {
            c.user.addProperty("iysConfirm", Boolean.parseBoolean(c.p("confirm")));
            return set(c.user, "iysPermission", true);
        });

        // first-run setup: the nets are worked out from the graduation info the step before saved
        on(frontEndUrl + "pointcalculation/estimatednetcalculation", c -> set(c.user, "estimatedNetsCalculated", first("graduationInfo", c.user) != null));

        // package and role switch: getuserinfo shows the new state, Splash routes by it
        on(velmevexUrl + "user/changeuserbundle", c -> {
            if (!contains(c.user.get("bundles"), c.p("bundleid"))) return result(400, "Paket bulunamadı.");
            JsonObject bundle = find("bundles", "id", c.p("bundleid"));
            c.user.addProperty("activeBundle", str(bundle, "id"));
            c.user.addProperty("landingPage", false);
            return set(c.user, "trialExamPage", bundle.getAsJsonObject("type").get("id").getAsInt() == 21);
        });
        on(velmevexUrl + "user/changeuserrole", c -> {
            for (JsonElement role : c.user.getAsJsonArray("userRoleList"))
                if (str(role, "id").equals(c.p("roleId"))) return set(c.user, "role", c.p("roleId"));
            return result(400, "Bu role geçiş yetkiniz yok.");
        });

        // the web site's login QR: a code it shows is bound to the user who scans it
        on(frontEndUrl + "home/user/qrCodeWeblogin", c -> {
            JsonObject code = find("webLoginCodes", "code", c.p("qrCode"));
            if (code == null || code.has("userId")) return result(404, "Karekod geçersiz.");
            code.addProperty("userId", str(c.user, "userId"));
            return result(200, null);
        });
    }
}
