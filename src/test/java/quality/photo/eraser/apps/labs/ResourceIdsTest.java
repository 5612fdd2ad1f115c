package quality.photo.eraser.apps.labs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/** R's ids equal the first commit's tables for every resource the project defines. */
public class ResourceIdsTest {
    private static int check(Class<?> table, String type) throws Exception {
        Class<?> r;
        try {
            r = Class.forName(R.class.getName() + "$" + type);
        } catch (ClassNotFoundException noneOfThisType) {
            return 0;
        }
        int matched = 0;
        for (Field f : table.getFields()) {
            try {
                assertEquals(r.getSimpleName() + "." + f.getName(), f.getInt(null), r.getField(f.getName()).getInt(null));
                matched++;
            } catch (NoSuchFieldException notDefinedHere) {
                // a resource of the original program that this project does not define
            }
        }
        return matched;
    }

    @Test
    public void idsMatchTheTables() throws Exception {
        int matched = check(IdRes.class, "id") + check(LayoutRes.class, "layout") + check(RawRes.class, "raw")
                + check(StringIds.class, "string") + check(PreferenceListIds.class, "array")
                + check(DimenRes.class, "dimen") + check(IntegerRes.class, "integer");
        assertTrue(matched > 100);
    }
}
