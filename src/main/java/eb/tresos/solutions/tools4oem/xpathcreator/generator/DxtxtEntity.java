package eb.tresos.solutions.tools4oem.xpathcreator.generator;

import java.util.Comparator;
import java.util.Objects;

/**
 * One row of the CSV, ordered by module, then name, then xpath
 */
public class DxtxtEntity implements Comparable<DxtxtEntity> {
    private static final Comparator<DxtxtEntity> ORDER = Comparator.comparing(DxtxtEntity::getModule)
            .thenComparing(DxtxtEntity::getName).thenComparing(DxtxtEntity::getXpath);

    private final String name;
    private final String xpath;
    private final String module;

    public DxtxtEntity(final String name, final String xpath, final String module) {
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
        if (!(other instanceof DxtxtEntity)) {
            return false;
        }
        final DxtxtEntity entity = (DxtxtEntity) other;
        return Objects.equals(name, entity.name) && Objects.equals(xpath, entity.xpath)
                && Objects.equals(module, entity.module);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, xpath, module);
    }

    @Override
    public int compareTo(final DxtxtEntity other) {
        return ORDER.compare(this, other);
    }
}
