package io.valdanex.java.wrapper;

import io.valdanex.configutils.YAMLUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Runs with stubs as the working directory, so the stand-in launchers and rcedit are found under
 * resources.
 */
class JavaWrapperTest {
    @TempDir
    Path dir;

    private Path app;

    @BeforeEach
    void createApp() throws IOException {
        app = Files.createDirectories(dir.resolve("app"));
        Files.write(app.resolve("main.jar"), "main".getBytes());
        Files.write(Files.createDirectories(app.resolve("jre8/bin")).resolve("java"), "java".getBytes());
    }

    /**
     * Ends with a newline so that callers can append further keys, one per line.
     */
    private String base(String platform) {
        return "appFolder: " + app + "\noutputFolder: " + dir.resolve("out") + "\nexeFileName: demo\n"
                + "targetPlatform: " + platform + "\n";
    }

    private Path write(String yaml) throws IOException {
        return Files.write(dir.resolve("config.yml"), yaml.getBytes());
    }

    /**
     * Goes through YAMLUtils, so every YAML key must match a Config field name.
     */
    private Config config(String yaml) throws Exception {
        return (Config) YAMLUtils.loadObject(write(yaml).toString(), Config.class);
    }

    /**
     * Keeps the listener's messages in order, so a test can look for one line or check the last.
     */
    private List<String> run(Config config) throws Exception {
        List<String> messages = new ArrayList<>();
        JavaWrapper wrapper = new JavaWrapper(config);
        wrapper.setListener(messages::add);
        wrapper.run();
        return messages;
    }

    private void assertLauncher(String exeFileName, String standIn) throws IOException {
        assertArrayEquals(Files.readAllBytes(Paths.get("resources", standIn)),
                Files.readAllBytes(dir.resolve("out/app").resolve(exeFileName)));
    }

    @Test
    void commandLineBuildsFolderFromYamlConfig() throws Exception {
        // jreFolder points inside the app folder, and the asserts below show that it lands in the
        // build as jre while jre8 itself is not copied.
        Path config = write(base("linux64") + "jreFolder: " + app.resolve("jre8")
                + "\nwrapperSettings:\n  mainClass: demo.Main\n  maxHeap: 512\n");
        CLIMain.main(new String[]{config.toString()});

        Path target = dir.resolve("out/app");
        assertEquals("main", new String(Files.readAllBytes(target.resolve("main.jar"))));
        assertFalse(Files.exists(target.resolve("jre8")));
        assertEquals("java", new String(Files.readAllBytes(target.resolve("jre/bin/java"))));
        // Whitespace is stripped because the JSON is pretty-printed. The key order follows the
        // YAML because WrapperSettings is a LinkedHashMap, and maxHeap stays a number, not a
        // string.
        String json = new String(Files.readAllBytes(target.resolve("demo.json"))).replaceAll("\\s", "");
        assertEquals("{\"mainClass\":\"demo.Main\",\"maxHeap\":512}", json);
        assertLauncher("demo", "linux64/java-wrapper-core");
    }

    @Test
    void launcherFollowsTargetPlatformAndHideConsole() throws Exception {
        run(config(base("win64")));
        assertLauncher("demo.exe", "win64/java-wrapper-core.exe");
        // The runs share one out folder, so this check also shows that demo.exe from the win64 run
        // is replaced.
        run(config(base("win32") + "hideConsole: true\n"));
        assertLauncher("demo.exe", "win32/java-wrapper-core-hide-console.exe");
        run(config(base("mac")));
        assertLauncher("demo", "mac/java-wrapper");
    }

    @Test
    void runStopsOnBadConfig() throws Exception {
        assertEquals("Null config", assertThrows(Exception.class, () -> run(null)).getMessage());
        Config missingApp = config(base("linux64").replace(app.toString(), dir.resolve("none").toString()));
        assertTrue(assertThrows(Exception.class, () -> run(missingApp)).getMessage().startsWith("App dir"));
        Config unknown = config(base("solaris"));
        assertEquals("Unknown platform", assertThrows(Exception.class, () -> run(unknown)).getMessage());
    }

    @Test
    void listenerReceivesProgress() throws Exception {
        List<String> messages = run(config(base("linux64")));
        assertTrue(messages.contains("Copy wrapper file"));
        // Task complete must be the final message, so nothing may be logged after it.
        assertEquals("Task complete", messages.get(messages.size() - 1));
    }

    @Test
    void jreFolderIsOptional() throws Exception {
        // Without jreFolder the build still gets the jar, the JSON and the launcher, but no jre
        // folder. A jreFolder that points to a missing folder is still an error.
        run(config(base("linux64")));
        Path target = dir.resolve("out/app");
        assertTrue(Files.exists(target.resolve("main.jar")) && Files.exists(target.resolve("demo.json")));
        assertLauncher("demo", "linux64/java-wrapper-core");
        assertFalse(Files.exists(target.resolve("jre")));

        Config missingJre = config(base("linux64") + "jreFolder: " + dir.resolve("none") + "\n");
        assertTrue(assertThrows(Exception.class, () -> run(missingJre)).getMessage().startsWith("JRE dir"));
    }

    @Test
    void rceditSetsGivenPropertiesOnWindowsHost() throws Exception {
        // The JDK reads os.name once, when its process support loads; load it before faking Windows.
        Class.forName("java.lang.ProcessImpl");
        // rcedit is read from a resource root whose path has a space.
        Field root = ResourceManager.class.getDeclaredField("resourceRoot");
        // Needed because resourceRoot is private; as an instance field it can be set even though
        // it is final.
        root.setAccessible(true);
        root.set(App.resourceManager, Files.createSymbolicLink(dir.resolve("tool home"),
                Paths.get("resources").toAbsolutePath()).toFile());
        // Saved so that the finally block can restore it for later tests.
        String osName = System.getProperty("os.name");
        System.setProperty("os.name", "Windows 10");
        List<String> messages;
        try {
            messages = run(config(base("win64") + "icon: app.ico\nfileVersion: 1.2.3\ncompanyName: Example Co\n"));
        } finally {
            System.setProperty("os.name", osName);
            root.set(App.resourceManager, new File("resources"));
        }
        // Each expected line is this prefix, the exe path and one property's flags. So rcedit runs
        // once per property given, in the order icon, file version, company name, and a value with
        // a space stays one argument.
        String line = "rcedit stand-in: " + dir.resolve("out/app/demo.exe");
        assertEquals(Arrays.asList(line + " --set-icon app.ico", line + " --set-file-version 1.2.3",
                        line + " --set-version-string CompanyName Example Co"),
                messages.stream().filter(m -> m.startsWith("rcedit stand-in:")).collect(Collectors.toList()));
    }

    @Test
    void rceditRunsOnlyOnWindowsHost() throws Exception {
        Config config = config(base("win64") + "icon: app.ico\n");
        // Calling rcedit directly throws on this host, while the full run completes and logs no
        // message starting with Command.
        Exception e = assertThrows(Exception.class, () -> new JavaWrapper(config).rcedit(config, "demo.exe"));
        assertEquals("rcedit only can run in windows", e.getMessage());
        assertTrue(run(config).stream().noneMatch(m -> m.startsWith("Command")));
    }
}
