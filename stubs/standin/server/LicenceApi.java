/*
 * Stand-in for the licence paths of the enterprise HTTP API (the professional edition's packages
 * and their orders), which cannot be had; EnterpriseHttpServer hands it the requests.
 * - GET  /neas2/v1/licenses: the packages a run offered, as [{license_id, duration (months),
 *   sale_price, old_price, is_default, best_price}].
 * - POST /neas2/v1/corps/{corp}/licenses (license_id, number): an order for the corporation, kept
 *   unpaid; answers {order_id, alipay_param (the order as the payment SDK takes it), number, end
 *   (when the licence would end, ms)}. No payment service confirms an order here, so no licence
 *   is ever granted.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LicenceApi {
    private static final Pattern ORDER = Pattern.compile("/neas2/v1/corps/([^/]+)/licenses/?");
    private final JSONArray packages = new JSONArray();
    private final List<JSONObject> orders = new ArrayList<>();

    /** Offers a package of duration months at salePrice per member (a run's own data). */
    public synchronized void offer(int licenseId, int duration, float salePrice, float oldPrice, boolean isDefault) {
        JSONObject p = new JSONObject();
        p.put("license_id", licenseId);
        p.put("duration", duration);
        p.put("sale_price", salePrice);
        p.put("old_price", oldPrice);
        p.put("is_default", isDefault);
        p.put("best_price", false);
        packages.add(p);
    }

    /** The orders placed, oldest first (each with corp_id and paid). */
    public synchronized List<JSONObject> orders() {
        return new ArrayList<>(orders);
    }

    public boolean handles(String path) {
        return path.equals("/neas2/v1/licenses") || ORDER.matcher(path).matches();
    }

    public synchronized Object[] answer(String method, String path, JSONObject f) {
        Matcher m = ORDER.matcher(path);
        if (!m.matches()) {
            return new Object[]{200, packages};
        }
        if (!method.equals("POST")) {
            return new Object[]{405, new JSONObject()};
        }
        JSONObject o = new JSONObject();
        o.put("order_id", "L" + (orders.size() + 1));
        o.put("corp_id", m.group(1));
        o.put("license_id", f.getString("license_id"));
        o.put("number", f.getString("number"));
        Calendar end = Calendar.getInstance();
        for (Object p : packages) {
            if (String.valueOf(((JSONObject) p).get("license_id")).equals(f.getString("license_id"))) {
                end.add(Calendar.MONTH, ((JSONObject) p).getIntValue("duration"));
            }
        }
        o.put("end", end.getTimeInMillis());
        o.put("alipay_param", "out_trade_no=\"" + o.getString("order_id") + "\"&subject=\"license " + o.getString("license_id") + "\"");
        o.put("paid", false);
        orders.add(o);
        return new Object[]{200, o};
    }
}
