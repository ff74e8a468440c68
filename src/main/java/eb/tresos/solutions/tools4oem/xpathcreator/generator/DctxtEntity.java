/*
 * Holds one module, name and xpath triple as an immutable value. Equality, hash code and natural
 * order all use the same three fields, so a set drops exact duplicates and a sort groups rows by
 * module.
 */
package eb.tresos.solutions.tools4oem.xpathcreator.generator;

import java.util.Comparator;
import java.util.Objects;

/**
 * One row of the CSV, ordered by module, then name, then xpath
 */
public class DctxtEntity implements Comparable<DctxtEntity> {
    /**
     * Module is compared first, then name, then xpath. So ("CanGeneral", …, "Can") sorts before
     * ("DioPort", …, "Dio") whatever the names are. A null field makes this comparison throw
     * NullPointerException, while equals and hashCode accept nulls.
     */
    private static final Comparator<DctxtEntity> ORDER = Comparator.comparing(DctxtEntity::getModule)
            .thenComparing(DctxtEntity::getName).thenComparing(DctxtEntity::getXpath);

    private final String name;
    private final String xpath;
    private final String module;

    public DctxtEntity(final String name, final String xpath, final String module) {
        this.name = name;
        this.xpath = xpath;
        this.module = module;
    }

    public String getName() {
        return name;
    }

    public String getXpath() {
        return xpath;
    }

    public String getModule() {
        return module;
    }

    @Override
    public boolean equals(final Object other) {
        // The instanceof test also rejects null, so no separate null check is needed.
        if (!(other instanceof DctxtEntity)) {
            return false;
        }
        final DctxtEntity entity = (DctxtEntity) other;
        return Objects.equals(name, entity.name) && Objects.equals(xpath, entity.xpath)
                && Objects.equals(module, entity.module);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, xpath, module);
    }

    @Override
    public int compareTo(final DctxtEntity other) {
        return ORDER.compare(this, other);
    }
}
