/*
 * Builds a read-only, upper-cased set of server capabilities from IMAP responses. The list parse
 * hands each response to the single-list parse. An OK response passes its bracketed list at
 * element 1, and any other untagged response passes itself. The loop stops at the first response
 * that yields a result, and null means none matched.
 */
package com.evrerel.ercs.k9mail_library.store.imap;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

class CapabilityResponse {

    private final Set<String> capabilities;


    private CapabilityResponse(Set<String> capabilities) {
        this.capabilities = Collections.unmodifiableSet(capabilities);
    }

    public static CapabilityResponse parse(List<ImapResponse> responses) {

        CapabilityResponse capabilities = null;

        for (ImapResponse response : responses) {
            // An OK response with a list at element 1 is checked first, so a capability list
            // inside a response code wins over the untagged form.
            if (!response.isEmpty() && ImapResponseParser.equalsIgnoreCase(response.get(0), "OK") &&
                    response.isList(1)) {
                ImapList list = response.getList(1);
                capabilities = parse(list);
            } else if (response.getTag() == null) {
                capabilities = parse(response);
            }

            if (capabilities != null) {
                break;
            }
        }

        return capabilities;
    }

    static CapabilityResponse parse(ImapList list) {
        CapabilityResponse capabilities = null;
        if (!list.isEmpty() && ImapResponseParser.equalsIgnoreCase(list.get(0), "CAPABILITY")) {
            int capabilityCount = list.size();
            Set<String> capabilityList = new HashSet<String>(capabilityCount - 1);
            for (int i = 1; i < capabilityCount; i++) {
                // A non-string entry aborts the whole parse and returns null, not a partial set.
                if (!list.isString(i)) {
                    return capabilities;
                }
                // Using Locale.US keeps the result independent of the default locale, e.g. idle
                // becomes IDLE.
                String capability = list.getString(i).toUpperCase(Locale.US);
                capabilityList.add(capability);
            }
            capabilities = new CapabilityResponse(capabilityList);
        }

        return capabilities;
    }

    public Set<String> getCapabilities() {
        return capabilities;
    }
}
