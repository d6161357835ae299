package com.evnovia.pdfscanner.convert.model.device;

/**
 * Description of this device as sent, Gson-encoded and encrypted, by
 * SecurityHelper.getEncodedDevice. Nothing in the app fills it in, so it carries no fields.
 */
public class DeviceModel {
}
