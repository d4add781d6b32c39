package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the data files (stubs/backend/data) at each request. Dates in them are offsets from the
 * moment the server answers: {{now-62}} is 62 minutes ago, {{day+7 15:30}} is 15:30 a week from today
 * (the JVM's time zone). They come out as ISO-8601 with an offset in JSON, and in the RSS date format
 * in the feed. {{season}} is the season under way, e.g. 2026/2027 (seasons start in July).
 */
final class Data {
    static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    static final DateTimeFormatter RSS = DateTimeFormatter.ofPattern("EE, dd MMM yyyy HH:mm:ss z", Locale.US);

    private static final Pattern DATE = Pattern.compile("\\{\\{(now|day)([+-]\\d+)?(?: (\\d{1,2}):(\\d{2}))?}}");

    private final Path dir;

    Data(Path dir) {
        this.dir = dir;
    }

    boolean exists(String name) {
        return Files.exists(dir.resolve(name));
    }

    /** The file's text with its dates written out in the given format. */
    String text(String name, DateTimeFormatter format) {
        String text;
        try {
            text = Files.readString(dir.resolve(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ZonedDateTime now = ZonedDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        Matcher matcher = DATE.matcher(text);
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            int offset = matcher.group(2) == null ? 0 : Integer.parseInt(matcher.group(2));
            ZonedDateTime date = matcher.group(1).equals("now")
                    ? now.plusMinutes(offset)
                    : LocalDate.now().plusDays(offset)
                            .atTime(Integer.parseInt(matcher.group(3)), Integer.parseInt(matcher.group(4)))
                            .atZone(ZoneId.systemDefault());
            if (format == RSS) date = date.withZoneSameInstant(ZoneId.of("GMT"));
            matcher.appendReplacement(out, format.format(date));
        }
        matcher.appendTail(out);
        int season = now.getMonthValue() >= 7 ? now.getYear() : now.getYear() - 1;
        return out.toString().replace("{{season}}", season + "/" + (season + 1));
    }

    JsonElement json(String name) {
        return JsonParser.parseString(text(name, ISO));
    }

    JsonArray array(String name) {
        return json(name).getAsJsonArray();
    }

    JsonObject object(String name) {
        return json(name).getAsJsonObject();
    }

    /** The present moment, as the answers' updated_at. */
    static String now() {
        return ISO.format(ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS));
    }
}
