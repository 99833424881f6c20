// Stand-in for the maker's configutils library: loads YAML with SnakeYAML.
package io.valdanex.configutils;

import io.valdanex.configutils.exception.YAMLException;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.introspector.BeanAccess;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class YAMLUtils {
    /**
     * Fills the class's fields directly, so a class with getters only can be loaded.
     */
    public static Object loadObject(String path, Class<?> type) throws IOException, YAMLException {
        Yaml yaml = new Yaml(new Constructor(type, new LoaderOptions()));
        yaml.setBeanAccess(BeanAccess.FIELD);
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            return yaml.load(reader);
        } catch (org.yaml.snakeyaml.error.YAMLException e) {
            throw new YAMLException(e);
        }
    }
}
