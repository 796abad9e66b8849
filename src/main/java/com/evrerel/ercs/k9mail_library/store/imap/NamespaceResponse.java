/*
 * Reads the prefix and hierarchy delimiter of the first personal namespace from an IMAP NAMESPACE
 * response. The list parse returns the first response the single-response parse accepts, or null
 * when none does.
 */
package com.evrerel.ercs.k9mail_library.store.imap;

import java.util.List;

class NamespaceResponse {
    private String prefix;
    private String hierarchyDelimiter;


    private NamespaceResponse(String prefix, String hierarchyDelimiter) {
        this.prefix = prefix;
        this.hierarchyDelimiter = hierarchyDelimiter;
    }

    public static NamespaceResponse parse(List<ImapResponse> responses) {
        for (ImapResponse response : responses) {
            NamespaceResponse namespace = parse(response);

            if (namespace != null) {
                return namespace;
            }
        }

        return null;
    }

    static NamespaceResponse parse(ImapResponse response) {
        NamespaceResponse namespace = null;

        // There must be at least four elements: the NAMESPACE keyword, then three namespace
        // groups. Only element 1, the personal group, is read, and it must be a list.
        if (response.size() >= 4 && ImapResponseParser.equalsIgnoreCase(response.get(0), "NAMESPACE") &&
                response.isList(1)) {

            ImapList personalNamespaces = response.getList(1);
            if (personalNamespaces.isList(0)) {

                ImapList firstPersonalNamespace = personalNamespaces.getList(0);
                // If either the prefix or the delimiter is not a string, no namespace is built and
                // null is returned.
                if (firstPersonalNamespace.isString(0) && firstPersonalNamespace.isString(1)) {
                    String prefix = firstPersonalNamespace.getString(0);
                    String hierarchyDelimiter = firstPersonalNamespace.getString(1);
                    namespace = new NamespaceResponse(prefix, hierarchyDelimiter);
                }
            }
        }
        return namespace;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getHierarchyDelimiter() {
        return hierarchyDelimiter;
    }
}
