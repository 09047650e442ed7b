/*
 * Supplies an ACL to file-creation calls in the standard FileAttribute form, naming it "acl:acl"
 * and returning the wrapped builder as its value.
 */
package unnamed;

import java.nio.file.attribute.FileAttribute;

public final class AclFileAttribute implements FileAttribute {
    public final AclValue acl;

    public AclFileAttribute(AclBuilder aclBuilder) {
        this.acl = aclBuilder;
    }

    @Override public final String name() { return "acl:acl"; }
    @Override public final Object value() { return acl; }
}
