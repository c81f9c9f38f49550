/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: file storage.
 * Files the app uploads (POST /upload from add.util.OSSUtil, file parts of multipart API calls)
 * are kept in a temporary folder and served back at the URLs handed out,
 * BASE/files/<folder>/<n>_<name>. The seed's pictures, BASE/files/media/<name>.png, are small
 * solid placeholders drawn on request, one colour per name; its videos, BASE/files/media/<name>.mp4,
 * are an MP4 file type box and nothing more.
 */
package com.zenvitia.habit.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

final class Uploads {

    private final String baseUrl;
    private final Path root;
    private int counter;

    Uploads(String baseUrl) {
        this.baseUrl = baseUrl;
        try {
            root = Files.createTempDirectory("standin-files");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stores the bytes and returns the URL they are served at. */
    synchronized String save(String folder, String fileName, byte[] data) {
        String dir = folder == null || !folder.matches("[a-z0-9_]{1,20}") ? "files" : folder;
        String name = fileName == null ? "" : fileName.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        name = ++counter + "_" + (name.isEmpty() ? "file" : name);
        try {
            Path target = root.resolve(dir).resolve(name);
            Files.createDirectories(target.getParent());
            Files.write(target, data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return baseUrl + "/files/" + dir + "/" + name;
    }

    /** The bytes served at /files/<path>, or null when there are none. */
    byte[] read(String path) throws IOException {
        if (path.startsWith("media/") && path.endsWith(".png")) {
            return placeholder(path);
        }
        if (path.startsWith("media/") && path.endsWith(".mp4")) {
            return new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};
        }
        Path file = root.resolve(path).normalize();
        return file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    private static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        graphics.fillRect(0, 0, 32, 32);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String contentType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".mp4")) {
            return "video/mp4";
        } else if (lower.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (lower.endsWith(".amr")) {
            return "audio/amr";
        }
        return "application/octet-stream";
    }
}
