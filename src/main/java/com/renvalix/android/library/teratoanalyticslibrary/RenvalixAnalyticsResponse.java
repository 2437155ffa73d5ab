/*
 * Holds the fields of one server reply, filled through setters and read through getters. Unset
 * fields stay null and appear as "null" in toString. Version has a setter but no getter, so it
 * shows only in toString.
 */
package com.renvalix.android.library.teratoanalyticslibrary;

/**
 * The values the server answers with, as parsed by RenvalixAnalyticsRequest.
 */
public class RenvalixAnalyticsResponse {
	private String status, update, alert, version, ituneslink;

	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getUpdate() { return update; }
	public void setUpdate(String update) { this.update = update; }
	public String getAlert() { return alert; }
	public void setAlert(String alert) { this.alert = alert; }
	public void setVersion(String version) { this.version = version; }
	public String getItuneslink() { return ituneslink; }
	public void setItuneslink(String ituneslink) { this.ituneslink = ituneslink; }

	@Override
	public String toString() {
		return "status=" + status + ", update=" + update + ", alert=" + alert + ", version="
				+ version + ", ituneslink=" + ituneslink;
	}
}
