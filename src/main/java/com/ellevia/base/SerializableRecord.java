/*
 * Turns a four-field record into a String and back using Java object serialization. serialize
 * writes the object's bytes and maps each byte to one ISO-8859-1 character, and deserialize maps
 * the characters back to the same bytes before reading the object, so both sides must use the same
 * charset.
 */
package com.ellevia.base;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

class SerializableRecord implements Serializable {
    public Integer number;
    public String label;
    public String text;
    public Long timestamp;

    public static String serialize(SerializableRecord record) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(record);
        oos.close();
        byte[] data = baos.toByteArray();
        // ISO-8859-1 maps each byte value 0 to 255 to exactly one character, so no byte is lost or
        // altered on the way back.
        String recordString = new String(data, "ISO-8859-1");
        baos.close();
        return recordString;
    }

    public static SerializableRecord deserialize(String recordString) throws IOException, ClassNotFoundException {
        ByteArrayInputStream bais = new ByteArrayInputStream(recordString.getBytes("ISO-8859-1"));
        ObjectInputStream ois = new ObjectInputStream(bais);
        SerializableRecord record = (SerializableRecord) ois.readObject();
        ois.close();
        bais.close();
        return record;
    }

}
