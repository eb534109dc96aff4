package com.example.managerpad;

/**
 * One entry of a grid: its number, the name shown and the file's full path.
 */
public class TypesIcon {
	private int id;
	private String name;
	private String path;

	public TypesIcon(int id,String name,String path){
		this.id=id;
		this.name=name;
		this.path=path;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}
}
